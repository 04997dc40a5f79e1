package android.databinding;

/**
 * The component every generated binding takes. The app declares no binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
