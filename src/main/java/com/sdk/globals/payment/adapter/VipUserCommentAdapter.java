package com.sdk.globals.payment.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdk.payment.R;

import java.util.List;

public class VipUserCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public VipUserCommentAdapter( List<MultiItemEntity> data) {
        super(data);
        // Single registered type: every item must report type 1 to use this layout.
        addItemType(1, R.layout.pay_item_layout_vip_user_comment);
    }

    // The items carry only their type, so the row shows its layout as it is.
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
    }
}
