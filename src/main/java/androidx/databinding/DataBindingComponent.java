package androidx.databinding;

/**
 * Written in place of the data-binding compiler, which generates this type into each app: no
 * layout here uses instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
