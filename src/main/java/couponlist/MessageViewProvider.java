/*
 * Factory that builds a new CouponKeyinView for each get call. Both providers are read at call
 * time, not at construction, and the message manager is attached before the view is returned.
 */
package couponlist;

import android.app.Activity;

import messaging.MessageManager;

import coupon.keyin.CouponKeyinView;

import factory.Factory;

import factory.ModuleHolder;

import providers.Provider;

public final class MessageViewProvider implements Factory {

    public final Provider<Activity> activityProvider;

    public final Provider<MessageManager> msgManagerProvider;

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        MessageManager msgManager = this.msgManagerProvider.get();
        CouponKeyinView view = new CouponKeyinView(activity);
        view.setMsgManager(msgManager);
        return view;
    }

    public MessageViewProvider(ModuleHolder activityProvider, Provider<MessageManager> msgManagerProvider) {
        super();
        this.activityProvider = activityProvider;
        this.msgManagerProvider = msgManagerProvider;
    }
}
