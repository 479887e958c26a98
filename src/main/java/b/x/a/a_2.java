package b.x.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds two notification paths: one replaceable observer in b and any number of observers
 * registered with a. Subclasses must supply a(), a(View, Object) and a(ViewGroup, int, Object).
 */
public abstract class a_2 {
    public final DataSetObservable a = new DataSetObservable();
    public DataSetObserver b;

    // keeps a single observer, replacing the previous one
    public void a(DataSetObserver observer) {
        synchronized (this) {
            this.b = observer;
        }
    }

    public abstract int a();

    public abstract boolean a(View view, Object object);

    /**
     * Returns 1.0F for every position unless overridden.
     */
    public float a(int position) {
        return 1.0F;
    }

    public void a(ViewGroup container) {
    }

    public abstract void a(ViewGroup container, int position, Object object);

    public void b(ViewGroup container) {
    }

    public void b(ViewGroup container, int position, Object object) {
    }

    public Parcelable c() {
        return null;
    }

    public void a(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returns -1 for every object unless overridden.
     */
    public int a(Object object) {
        return -1;
    }

    // notifies the single observer under the lock, then every registered one
    public void b() {
        synchronized (this) {
            if (this.b != null) {
                this.b.onChanged();
            }
        }

        // This runs after the lock is released, so registered observers are called without holding
        // this.
        this.a.notifyChanged();
    }
}
