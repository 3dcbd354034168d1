/*
 * Consumer that forwards each error it receives to ErrorHandler.handleError; an argument that is
 * not a Throwable fails the cast.
 */
package app.rx;

import app.error.ErrorHandler;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
   @Override
   public final void accept(Object t) throws Exception {
      ErrorHandler.handleError((Throwable) t);
   }
}
