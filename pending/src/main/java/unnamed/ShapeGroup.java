package unnamed;

import java.util.Arrays;
import java.util.List;
import com.airbnb.lottie.LottieComposition;

/**
 * Holds a named, optionally hidden list of child shapes as one node of a shape tree. toContent
 * turns the group into drawable content by handing it and the context objects to ShapeFill.
 */
public class ShapeGroup implements Shape2 {
    public final String name;
    public final List<Shape2> shapes;
    public final boolean hidden;

    public ShapeGroup(String name, List<Shape2> shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public ShapeContent toContent(LottieContext drawable, LottieComposition layer, ShapeContext lottieDrawable) {
        // The argument order differs from this method's parameter order: lottieDrawable is passed
        // second, the group third and layer last.
        return new ShapeFill(drawable, lottieDrawable, this, layer);
    }

    public List<Shape2> getShapes() {
        return shapes;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(shapes.toArray()) +
                '}';
    }
}
