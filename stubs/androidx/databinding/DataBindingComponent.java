// Stands in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates (no instance binding adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
