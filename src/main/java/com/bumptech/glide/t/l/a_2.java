package com.bumptech.glide.t.l;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection of static methods for creating and using {@link Pools.Pool} instances.
 */
public final class a_2 {
  /**
   * One stateless no-op resetter is shared by every pool. It can serve any T because it never
   * reads its argument.
   */
  private static final g<Object> a = new g<Object>() {
    @Override
    public void a(Object object) {
      // Do nothing.
    }
  };

  /**
   * Pools of f objects get the no-op resetter. Their only per-use state change is the recycled
   * flag that e_2 sets.
   */
  private static <T extends f> Pools.Pool<T> a(Pools.Pool<T> pool, d_2<T> factory) {
    return b(pool, factory, a_2.<T>c());
  }

  private static <T> Pools.Pool<T> b(Pools.Pool<T> pool, d_2<T> factory,
      g<T> resetter) {
    return new e_2<T>(pool, factory, resetter);
  }

  /**
   * The unchecked cast cannot fail at runtime, since the shared resetter ignores the object it
   * receives.
   */
  @SuppressWarnings("unchecked")
  private static <T> g<T> c() {
    return (g<T>) a;
  }

  /**
   * Creates the pool.
   *
   * @param size The size of fixed sized pool backing this pool.
   * @param factory The factory to create new objects of this type.
   * @param <T> The type to create instances of.
   * @return An instance of {@link Pools.Pool}.
   */
  public static <T extends f> Pools.Pool<T> d(int size, d_2<T> factory) {
    return a(new Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * Default capacity is 20 lists.
   */
  public static <T> Pools.Pool<List<T>> e() {
    return f(20);
  }

  public static <T> Pools.Pool<List<T>> f(int size) {
    d_2<List<T>> listFactory = new d_2<List<T>>() {
      @Override
      public List<T> a() {
        return new ArrayList<>();
      }
    };

    // Lists are cleared when released, so a list taken from the pool always starts empty.
    g<List<T>> listReset = new g<List<T>>() {
      @Override
      public void a(List<T> object) {
        object.clear();
      }
    };

    return b(new Pools.SynchronizedPool<List<T>>(size), listFactory, listReset);
  }

  /**
   * Objects whose recycled state is tracked while they move in and out of a pool.
   */
  public interface f {
    c_2 g();
  }

  /**
   * Types responsible for creating new instances of a pooled object.
   *
   * @param <T> The type of object to create instances of.
   */
  public interface d_2<T> {
    T a();
  }

  /**
   * Types responsible for cleaning up and/or otherwise preparing an object to be reused after it is
   * returned to the pool, but before it is returned to the user.
   * @param <T> The type of object to reset.
   */
  public interface g<T> {
    void a(T object);
  }

  /**
   * Pool that creates missing objects with a factory and resets objects before storing them.
   * <p>
   * @param <T> The type of object to create and store.
   */
  private static final class e_2<T> implements Pools.Pool<T> {

    private final Pools.Pool<T> c;
    private final d_2<T> a;
    private final g<T> b;

    e_2(Pools.Pool<T> pool, d_2<T> factory, g<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T acquire() {
      // A null from the backing pool means it is empty. The factory then supplies a fresh
      // instance.
      T result = c.acquire();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // The recycled flag is cleared before the object is handed out.
      if (result instanceof f) {
        ((f) result).g().b(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // Order on release: mark as recycled, reset, then offer to the backing pool. The result is
      // whatever the backing pool reports for accepting it.
      if (instance instanceof f) {
        ((f) instance).g().b(true /*isRecycled*/);
      }
      b.a(instance);
      return c.release(instance);
    }

  }
}
