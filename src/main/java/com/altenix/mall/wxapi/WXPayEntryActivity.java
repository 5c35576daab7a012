package com.altenix.mall.wxapi;

import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat calls this screen with the result of a payment. A paid result (errCode 0) is posted as
 * EventType.weixin, which opens the success screen from PayOrderActivity; then the screen closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusManager.post(EventType.weixin);
        }
        finish();
    }
}
