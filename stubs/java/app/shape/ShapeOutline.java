// Alias of com.google.android.material.shape.ShapePath (R8-renamed): the path a corner treatment draws into.
package app.shape;

import com.google.android.material.shape.ShapePath;

public class ShapeOutline extends ShapePath {
}
