// Stands in for the class that the data-binding compiler generates per app (no artifact holds it).
package androidx.databinding;

public interface DataBindingComponent {
}
