package androidx.databinding;

/**
 * Written by the data binding compiler in an Android build; this app has no binding adapters, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
