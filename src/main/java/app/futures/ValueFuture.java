/*
 * Makes set and setException callable from outside by delegating straight to AbstractFuture, so
 * any holder can complete the future.
 */
package app.futures;

public final class ValueFuture<V> extends AbstractFuture<V> {
  @Override
  public boolean set(V value) {
    return super.set(value);
  }


  @Override
  public boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }
}
