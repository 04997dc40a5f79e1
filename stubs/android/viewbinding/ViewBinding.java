// A small stand-in for the view binding library's ViewBinding interface, which no registry here serves.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
