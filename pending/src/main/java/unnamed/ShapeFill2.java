/*
 * An immutable Lottie shape model for a fill, holding its name, fill type, enabled and visible
 * flags, and optional animatable color and integer values. toContent turns it into the FillContent
 * that draws it within a given Lottie context and shape context.
 */
package unnamed;

import android.graphics.Path;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieComposition;

public class ShapeFill2 implements Shape2 {

	public final String name;
	public final boolean fillEnabled;
	public final Path.FillType fillType;
	@Nullable
	public final AnimatableColor color;
	@Nullable
	public final AnimatableInteger colorAnimation;
	public final boolean shapeVisible;

	public ShapeFill2(String name, boolean fillEnabled, Path.FillType fillType, @Nullable AnimatableColor color, @Nullable AnimatableInteger colorAnimation, boolean shapeVisible) {
		this.name = name;
		this.fillEnabled = fillEnabled;
		this.fillType = fillType;
		this.color = color;
		this.colorAnimation = colorAnimation;
		this.shapeVisible = shapeVisible;
	}

	@Nullable
	public AnimatableColor getColor() {
		return color;
	}

	public Path.FillType getFillType() {
		return fillType;
	}

	public String getName() {
		return name;
	}

	@Nullable
	public AnimatableInteger getColorAnimation() {
		return colorAnimation;
	}

	@Override
	public DrawingContent toContent(LottieContext lottieContext, LottieComposition composition, ShapeContext shapeContext) {
		// Each call creates a new FillContent that refers back to this model, not to a copy of it.
		return new FillContent(lottieContext, shapeContext, this);
	}
	public boolean isShapeVisible()
	{
		return shapeVisible;
	}
	@Override
	public String toString() {
		// Only the color and the enabled flag appear in the text form; the name, fill type and
		// other values are left out.
		return "ShapeFill{" + "color=" + color + ", fillEnabled=" + fillEnabled + '}';
	}
}
