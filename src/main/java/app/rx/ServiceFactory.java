/*
 * Provider whose get() result depends on kind. Kind 0 reads a Context from a ValueSource and wraps
 * it in a new PreferencesHolder on each call. Any other kind null-checks source as
 * PromotionConfigOptions and returns AppConfig.PREFERENCES.
 */
package app.rx;

import android.content.Context;

import config.AppConfig;

import promotion.PromotionConfigOptions;

import providers.Provider;

import sources.ValueSource;

public final class ServiceFactory implements Provider {
   public final int kind;
   public final Object source;
   /**
    * source's type is checked only when get() casts it, so a mismatch with kind shows up there as
    * ClassCastException.
    */
   public ServiceFactory(Object source, int kind) {
      this.kind =kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            final Context context = (Context) ((ValueSource) source).get();
            return new PreferencesHolder(context);
         default:
            ((PromotionConfigOptions) source).getClass();
            AppConfig.INSTANCE.getClass();
            return AppConfig.PREFERENCES;
      }
   }
}
