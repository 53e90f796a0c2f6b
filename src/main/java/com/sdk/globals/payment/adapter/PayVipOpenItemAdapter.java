package com.sdk.globals.payment.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.payment.R;

import common.util.DisplayUtil;

import java.util.List;

public class PayVipOpenItemAdapter extends BaseMultiItemQuickAdapter<Object, BaseViewHolder> {



    public PayVipOpenItemAdapter(Activity context, List<Object> data, int logoWidth) {
        super(data);
        DisplayUtil.getScreenWidth(context);
        DisplayUtil.dp2px(context, 32.0F);

        // Only item type 1 is registered. Items must report that type to bind this layout.
        addItemType(1, R.layout.pay_item_vip_open_super);

    }


}
