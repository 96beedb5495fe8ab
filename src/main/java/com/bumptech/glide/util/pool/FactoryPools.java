package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection of static methods for creating and using {@link Pools.Pool} instances.
 */
public final class FactoryPools {
  /**
   * One stateless no-op resetter is shared by every pool. It can serve any T because it never
   * reads its argument.
   */
  private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
    }
  };

  /**
   * Pools of Poolable objects get the no-op resetter. Their only per-use state change is the
   * recycled flag that FactoryPool sets.
   */
  private static <T extends Poolable> Pools.Pool<T> build(Pools.Pool<T> pool, Factory<T> factory) {
    return build(pool, factory, FactoryPools.<T>emptyResetter());
  }

  private static <T> Pools.Pool<T> build(Pools.Pool<T> pool, Factory<T> factory,
      Resetter<T> resetter) {
    return new FactoryPool<T>(pool, factory, resetter);
  }

  /**
   * The unchecked cast cannot fail at runtime, since the shared resetter ignores the object it
   * receives.
   */
  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> emptyResetter() {
    return (Resetter<T>) EMPTY_RESETTER;
  }

  /**
   * Creates the pool.
   *
   * @param size The size of fixed sized pool backing this pool.
   * @param factory The factory to create new objects of this type.
   * @param <T> The type to create instances of.
   * @return An instance of {@link Pools.Pool}.
   */
  public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, Factory<T> factory) {
    return build(new Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * Default capacity is 20 lists.
   */
  public static <T> Pools.Pool<List<T>> threadSafeList() {
    return threadSafeList(20);
  }

  public static <T> Pools.Pool<List<T>> threadSafeList(int size) {
    Factory<List<T>> listFactory = new Factory<List<T>>() {
      @Override
      public List<T> create() {
        return new ArrayList<>();
      }
    };

    // Lists are cleared when released, so a list taken from the pool always starts empty.
    Resetter<List<T>> listReset = new Resetter<List<T>>() {
      @Override
      public void reset(List<T> object) {
        object.clear();
      }
    };

    return build(new Pools.SynchronizedPool<List<T>>(size), listFactory, listReset);
  }

  /**
   * Objects whose recycled state is tracked while they move in and out of a pool.
   */
  public interface Poolable {
    StateVerifier getVerifier();
  }

  /**
   * Types responsible for creating new instances of a pooled object.
   *
   * @param <T> The type of object to create instances of.
   */
  public interface Factory<T> {
    T create();
  }

  /**
   * Types responsible for cleaning up and/or otherwise preparing an object to be reused after it is
   * returned to the pool, but before it is returned to the user.
   * @param <T> The type of object to reset.
   */
  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * Pool that creates missing objects with a factory and resets objects before storing them.
   * <p>
   * @param <T> The type of object to create and store.
   */
  private static final class FactoryPool<T> implements Pools.Pool<T> {

    private final Pools.Pool<T> pool;
    private final Factory<T> factory;
    private final Resetter<T> resetter;

    FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // A null from the backing pool means it is empty. The factory then supplies a fresh
      // instance.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // The recycled flag is cleared before the object is handed out.
      if (result instanceof Poolable) {
        ((Poolable) result).getVerifier().setRecycled(false);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // Order on release: mark as recycled, reset, then offer to the backing pool. The result is
      // whatever the backing pool reports for accepting it.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getVerifier().setRecycled(true);
      }
      resetter.reset(instance);
      return pool.release(instance);
    }

  }
}
