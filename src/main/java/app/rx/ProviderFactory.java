/*
 * Provider whose get() result depends on kind. Kind 0 reads a token from a ValueSource and builds
 * a new ECouponStatusRepository on each call. Any other kind null-checks source as
 * PromotionConfigOptions and returns AppConfig.getConfig(). of() always builds kind 0.
 */
package app.rx;

import promotion.PromotionConfigOptions;

import providers.Provider;

import sources.ValueSource;

import config.AppConfig;

public final class ProviderFactory implements Provider {
   public final Object source;
   public final int kind;

   public static ProviderFactory of(ValueSource valueSource) {
      return new ProviderFactory(valueSource, 0);
   }

   public ProviderFactory(Object source, int kind) {
      this.source = source;
      this.kind =kind;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            // The source must produce a String or null; a null token is passed to the repository
            // unchanged.
            final String token = (String) ((ValueSource) source).get();
            return new ECouponStatusRepository(token);
         default:
            ((PromotionConfigOptions) source).getClass();
            AppConfig.INSTANCE.getClass();
            return AppConfig.getConfig();
      }
   }
}
