/*
 * Builds a new CouponMainRepo on each get() from the current values of five sources, which are
 * read at call time rather than at construction.
 */
package app.rx;

import app.callbacks.PreferenceStore;

import com.nineyi.module.coupon.service.CouponMainRepo;
import com.nineyi.module.coupon.service.CouponService;

import membership.MemberService;

import providers.Provider;

import sources.ValueSource;

public final class CouponModuleProvider implements Provider {
  public final ValueSource<CouponService> couponService;
  public final ValueSource<MemberService> memberService;


  public final ValueSource<ECouponStatusRepository> settings;
  public final ValueSource<Integer> limit;
  public final ValueSource<PreferenceStore> accountService;

  /**
   * settings must yield an ECouponStatusRepository, as a ProviderFactory of kind 0 does; any other
   * kind returns the app config, which fails the cast when get() passes it on.
   */
  public CouponModuleProvider(ValueSource<CouponService> couponService, ValueSource<MemberService> memberService, ProviderFactory settings, ValueSource<Integer> limit, ValueSource<PreferenceStore> accountService) {
    this.couponService = couponService;
    this.memberService = memberService;
    this.settings = settings;
    this.limit = limit;
    this.accountService = accountService;
  }

  @Override public final Object get() {
    // A limit source that returns null throws NullPointerException at intValue().
    return new CouponMainRepo(this.couponService.get(), this.memberService.get(), this.settings.get(), this.limit.get().intValue(), this.accountService.get());
  }
}
