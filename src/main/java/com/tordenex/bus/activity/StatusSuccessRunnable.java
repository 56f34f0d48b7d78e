package com.tordenex.bus.activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tordenex.bus.bean.BusCodeshowBean;
import com.tordenex.bus.utils.LogUtils;

/**
 * Success step of StatusCallBack, run on the UI thread: closes the loading dialog, takes the
 * code-show reply into the activity and hands the screen update to the runnable for the
 * requested pay method. The status codes are those of BuscodeActivity.busCode: 9 Alipay,
 * 11 WeChat, 1 no saved pay method; other codes only store the reply.
 */
class StatusSuccessRunnable implements Runnable {
	final StatusCallBack callback;
	final String root;

	StatusSuccessRunnable(StatusCallBack callback, String root) {
		this.callback = callback;
		this.root = root;
	}

	@Override
	public void run() {
		BuscodeActivity.getLoadingDialog(callback.activity).dismiss();
		LogUtils.i("展码状态返回数据：" + root);
		try {
			BusCodeshowBean bean = new Gson().fromJson(root, BusCodeshowBean.class);
			// Only a reply with code 0 changes the activity; the sign and order lists the pay
			// runnables read come from it.
			if (bean.getCode() != 0) {
				return;
			}
			BuscodeActivity.setBusCodeshowBean(callback.activity, bean);
			BuscodeActivity.setSignInfoList(callback.activity, bean.getData().getSignInfoList());
			BuscodeActivity.setOrderStatusList(callback.activity, bean.getData().getOrderStatusList());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			return;
		}
		if (callback.status == 9) {
			new AlipayStatusRunnable(this).run();
		} else if (callback.status == 11) {
			new WechatStatusRunnable(this).run();
		} else if (callback.status == 1) {
			new NoPayMethodRunnable(this).run();
		}
	}
}
