// Stand-in for androidx.databinding (not served here): the type a mapper's getDataBinder returns.
package androidx.databinding;

public abstract class ViewDataBinding {
}
