package coupon.keyin;

import app.rx.CouponSetupMapper;

import com.nineyi.data.model.ecoupon.MemberCouponSetupReturnData;
import com.nineyi.module.coupon.service.CouponSetupRepo;

import common.RxTransformer;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import membership.MemberService;

/**
 * Collects a coupon by its code: the shop answers collected, unknown code, not yet usable (with the
 * coupon) or another message.
 */
public final class KeyinPresenter {
    private final KeyinView view;
    private final CouponSetupRepo repo;
    private final MemberService memberService;
    private final Runnable onCollected;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public KeyinPresenter(KeyinView view, CouponSetupRepo repo, MemberService memberService, Runnable onCollected) {
        this.view = view;
        this.repo = repo;
        this.memberService = memberService;
        this.onCollected = onCollected;
        view.setPresenter(this);
    }

    public boolean isLoggedIn() {
        return memberService.isLoggedIn();
    }

    public void collectCoupon(String code) {
        view.showLoading();
        disposables.add(Flowable.just(code).map(new CouponSetupMapper(repo)).compose(new RxTransformer<>()).subscribe(reply -> {
            view.hideLoading();
            show((MemberCouponSetupReturnData) reply);
        }, error -> {
            view.hideLoading();
            view.showGetFailure();
        }));
    }

    private void show(MemberCouponSetupReturnData reply) {
        String returnCode = String.valueOf(reply.getReturnCode());
        switch (returnCode) {
            case "API0001":
                view.showCollectSuccess();
                onCollected.run();
                break;
            case "API0002":
                view.showGetFailure();
                break;
            case "API0005":
                view.showUnavailableDialog(reply.getMessage(), reply.getData());
                break;
            default:
                view.showMessage(reply.getMessage());
        }
    }

    public void dispose() {
        disposables.dispose();
    }
}
