package com.sdk.globals.payment.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.payment.R;

import java.util.List;

public class VipUserCommentAdapter extends BaseMultiItemQuickAdapter<Object, BaseViewHolder> {

    public VipUserCommentAdapter( List<Object> data) {
        super(data);
        // Single registered type: every item must report type 1 to use this layout.
        addItemType(1, R.layout.pay_item_layout_vip_user_comment);
    }
}
