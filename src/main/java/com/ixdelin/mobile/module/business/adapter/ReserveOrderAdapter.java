/*
 * Binds one ReserveOrder into a list row through the helper passed to method a. The order status
 * picks the status text and whether btn_cancel is passed true or false to helper.b, then the bill
 * number, creation time, reservation time and charge-off details are written. Times are formatted
 * with one SimpleDateFormat built per bind.
 */
package com.ixdelin.mobile.module.business.adapter;

import android.text.TextUtils;

import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.reverse.model.ReserveOrder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReserveOrderAdapter extends com.b.a.a.a.a_2<ReserveOrder, com.b.a.a.a.b_2> {

    public ReserveOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void a(com.b.a.a.a.b_2 helper, ReserveOrder item) {
        String status = "";
        // btn_cancel starts at false; status 1 always switches it to true, and statuses 2, 9, 10
        // and 17 switch it only when the immutable pay type is 1 or 2 and the immutable pay status
        // is set. Statuses 4 to 7 and any other value keep false.
        helper.b(R.id.btn_cancel, false);
        switch (item.getStatus()){
            case 1:
                status = b.getString(R.string.activity_reserve_order_state_need_pay);
                helper.b(R.id.btn_cancel, true);

                break;
            case 2:
                status = b.getString(R.string.activity_reserve_order_payed);
                if((item.getImmutablePayType() == 1 || item.getImmutablePayType() == 2) && item.isImmutablePayStatus()) {
                    helper.b(R.id.btn_cancel, true);
                }
                break;
            case 9://等待指定
                status = b.getString(R.string.activity_reserve_order_wait_for_assignment);
                if((item.getImmutablePayType() == 1 || item.getImmutablePayType() == 2) && item.isImmutablePayStatus()) {
                    helper.b(R.id.btn_cancel, true);
                }
                break;
            case 10://等待服务
                status = b.getString(R.string.activity_reserve_order_assigned);
                if((item.getImmutablePayType() == 1 || item.getImmutablePayType() == 2) && item.isImmutablePayStatus()) {
                    helper.b(R.id.btn_cancel, true);
                }
                break;
            case 17://等待确认
                status = b.getString(R.string.activity_reserve_order_wait_for_ensure);
                if((item.getImmutablePayType() == 1 || item.getImmutablePayType() == 2) && item.isImmutablePayStatus()) {
                    helper.b(R.id.btn_cancel, true);
                }
                break;
            case 4:
                // Statuses 4 and 5 show the same text.
                status = b.getString(R.string.activity_reserve_order_reserved);
                break;
            case 5:
                status = b.getString(R.string.activity_reserve_order_reserved);
                break;
            case 6:
                status = b.getString(R.string.activity_reserve_order_state_user_cancel_order);
                break;
            case 7:
                status = b.getString(R.string.activity_reserve_order_state_merchant_cancel_order);
                break;
        }
        // A status not in the switch leaves the text empty.
        helper.a(R.id.tv_reserve_status, status);
        helper.a(R.id.tv_order_num, item.getBillNum());
        // Minute precision, in the device's default locale and time zone; createdAt and the other
        // times are read as epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        helper.a(R.id.tv_order_time, sdf.format(new Date(item.getCreatedAt())));
        // Without a duration date the expire date is shown; with a date but no time, the formatted
        // date goes into the reservation-time template; with both, date D and time T become "D T"
        // in that template.
        if(TextUtils.isEmpty(item.getDurationDate())) {
            helper.a(R.id.tv_reserve_time, sdf.format(new Date(item.getExpireDate())));
        }else {
            if(TextUtils.isEmpty(item.getDurationTime())) {
                String date = item.getFormattedDurationDate(b);
                helper.a(R.id.tv_reserve_time, String.format(b.getString(R.string.re_binding_reserve_order_time), date));
            }else {
                String date = item.getDurationDate();
                date += (" " + item.getDurationTime());
                helper.a(R.id.tv_reserve_time, String.format(b.getString(R.string.re_binding_reserve_order_time), date));
            }
        }
        helper.c(R.id.btn_cancel);
        helper.c(R.id.btn_hexiao);

        // The charge-off area is shown for a row with a log and hidden for one without, and a log
        // without a user name clears the name, so a recycled row keeps nothing of the last order.
        if(item.getChargeOffLog() != null) {
            helper.b(R.id.rl_binding_hexiao_area, true);
            if(!TextUtils.isEmpty(item.getChargeOffLog().getUserName())){
                helper.a(R.id.tv_reserve_hexiao_name, item.getChargeOffLog().getUserName());
            }else {
                helper.a(R.id.tv_reserve_hexiao_name, "");
            }
            // The log's creation time uses the same minute-precision pattern.
            helper.a(R.id.tv_reserve_hexiao_time, sdf.format(new Date(item.getChargeOffLog().getCreatedAt())));
        }else {
            helper.b(R.id.rl_binding_hexiao_area, false);
        }
    }
}
