package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.util.SparseArray;
import android.view.View;

/**
 * Stand-in for the two members that the 3.x data binding runtime added to ViewDataBinding and that
 * the served 1.3.1 runtime lacks: setLifecycleOwner and updateLiveDataRegistration. Everything
 * else is handed on to the 1.3.1 ViewDataBinding this extends. A LiveData that a binding registers
 * is observed through the lifecycle owner, and each change goes to the binding's onFieldChange and
 * rebinds, as an observable field's change does in 1.3.1. An included layout's binding, once set
 * as contained, asks the binding that contains it to rebind, which rebinds it in turn.
 */
public abstract class LiveDataBinding extends ViewDataBinding {
    private LifecycleOwner lifecycleOwner;
    private final SparseArray<FieldObserver> liveDataFields = new SparseArray<>();
    private ViewDataBinding containingBinding;

    protected LiveDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        for (int i = 0; i < liveDataFields.size(); i++) {
            liveDataFields.valueAt(i).observe();
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding instanceof LiveDataBinding) {
            ((LiveDataBinding) binding).containingBinding = this;
        }
    }

    @Override
    protected void requestRebind() {
        if (containingBinding instanceof LiveDataBinding) {
            ((LiveDataBinding) containingBinding).requestRebind();
        } else {
            super.requestRebind();
        }
    }

    /** Returns true when the field now holds another LiveData than before. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        FieldObserver current = liveDataFields.get(localFieldId);
        if (current != null && current.liveData == liveData) {
            return false;
        }
        if (current != null) {
            current.stop();
            liveDataFields.remove(localFieldId);
        }
        if (liveData != null) {
            FieldObserver observer = new FieldObserver(localFieldId, liveData);
            liveDataFields.put(localFieldId, observer);
            observer.observe();
        }
        return true;
    }

    private final class FieldObserver implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> liveData;

        FieldObserver(int localFieldId, LiveData<?> liveData) {
            this.localFieldId = localFieldId;
            this.liveData = liveData;
        }

        @SuppressWarnings("unchecked")
        void observe() {
            stop();
            if (lifecycleOwner != null) {
                ((LiveData<Object>) liveData).observe(lifecycleOwner, this);
            }
        }

        @SuppressWarnings("unchecked")
        void stop() {
            ((LiveData<Object>) liveData).removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, liveData, 0)) {
                requestRebind();
            }
        }
    }
}
