/*
 * Builds a fresh CouponService on every get() from the current MigrationPrefs and MemberService
 * values; nothing is cached, so two calls yield two distinct services.
 */
package app.rx;

import app.callbacks.MigrationPrefs;

import com.nineyi.module.coupon.service.CouponService;

import membership.MemberService;

import providers.Provider;

import sources.ValueSource;

public final class CouponServiceProvider implements Provider {
  public final ValueSource<MigrationPrefs> service;
  public final ValueSource<MemberService> memberService;

  public CouponServiceProvider(ValueSource<MigrationPrefs> service, ValueSource<MemberService> memberService) {
    this.service = service;
    this.memberService = memberService;
  }

  @Override public final Object get() {
    return new CouponService(this.service.get(), this.memberService.get());
  }
}
