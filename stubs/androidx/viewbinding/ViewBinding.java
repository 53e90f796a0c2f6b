// Stand-in for androidx.viewbinding (not served here): the interface every generated binding
// class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
