package unnamed;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Class used to walk the hierarchy of the view tree and generate JSON objects
 * representing those View hierarchies.
 */
public class ViewHierarchyWalker implements ViewTraverser {
    /**
     * This buffer is reused across viewToJson calls; its values are read right after
     * getLocationOnScreen fills it.
     */
    private final int[] locationOnScreen = new int[2];

    @Override
    public JSONObject viewToJson(View view) {
        if (view == null) {
            // A null view yields an all-zero rectangle instead of null, so callers always get an
            // object.
            return JsonRects.rectToJson(0, 0, 0, 0);
        }

        final int width = view.getWidth();
        final int height = view.getHeight();

        view.getLocationOnScreen(locationOnScreen);
        return JsonRects.rectToJson(locationOnScreen[0], locationOnScreen[1], width, height);
    }

    @Override
    public void traverse(View rootView, JSONObject rootViewJson, final ViewVisitor visitor, boolean sortByZ,
                         boolean walkWebViews) {
        // Leaf views have no children to visit, so nothing happens.
        if (!(rootView instanceof ViewGroup)) {
            return;
        }

        final ViewGroup parent = (ViewGroup) rootView;
        if (sortByZ) {
            traverseSortedByZ(parent, rootViewJson, visitor, walkWebViews);
        } else {
            traverseChildren(parent, rootViewJson, visitor, walkWebViews);
        }
    }

    public final void traverseChildren(final ViewGroup parent, JSONObject rootViewJson, final ViewVisitor visitor,
                                  boolean walkWebViews) {
        for (int i = 0; i < parent.getChildCount(); ++i) {
            // Only direct children are visited. Descending further is up to the visitor, which
            // receives this walker.
            visitor.visit(parent.getChildAt(i), this, rootViewJson, walkWebViews);
        }
    }

    /**
     * getZ needs API level 21.
     */
    @TargetApi(21)
    public final void traverseSortedByZ(final ViewGroup parent, JSONObject rootViewJson, final ViewVisitor visitor,
                                   boolean walkWebViews) {
        // Create a map of z to view
        Map<Float, ArrayList<View>> map = new HashMap<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);

            // If map doesn't contain an array for this z-index, create & put it there
            ArrayList<View> sameZViews = map.get(child.getZ());
            if (sameZViews == null) {
                sameZViews = new ArrayList<>();
                // Float keys compare by equals, so 0.0 and -0.0 form separate groups.
                map.put(child.getZ(), sameZViews);
            }

            // Add view to list
            sameZViews.add(child);
        }

        // Sort the keys in the map
        ArrayList<Float> sortedZ = new ArrayList<>(map.keySet());
        // Ascending z visits lower views first. Views that share a z keep their original child
        // order.
        Collections.sort(sortedZ);

        // Iterate through keys in ascending order and traverse the corresponding views
        for (float z : sortedZ) {
            ArrayList<View> sameZViews = map.get(z);
            for (View view : sameZViews) {
                visitor.visit(view, this, rootViewJson, walkWebViews);
            }
        }
    }
}
