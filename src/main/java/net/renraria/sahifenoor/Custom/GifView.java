/*
 * ImageView that plays the progress_anim animation with an interpolator that moves in discrete
 * steps rather than smoothly. The attribute constructors read a frame count and duration from the
 * ProgressView styleable and start the animation at once, keeping it in staggered. setVisibility
 * restarts that stored animation when the view becomes visible and clears it otherwise. The static
 * setAnimation applies the same stepped animation, with 8 steps over 1000 ms, to any ImageView.
 */
package net.renraria.sahifenoor.Custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import net.pritevo.logApi.logError;
import net.renraria.sahifenoor.R;

public class GifView extends ImageView {
	/**
	 * The animation last started by setAnimation(int, int), kept so setVisibility can start it
	 * again.
	 */
	Animation staggered;
	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setAnimation(attrs);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAnimation(attrs);
	}

	/**
	 * No attributes here, so no animation is started and staggered stays null.
	 */
	public GifView(Context context) {
		super(context);
	}

	private void setAnimation(AttributeSet attrs) {
		try {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.ProgressView);
			// The frame count defaults to 12 and the duration to 1000 ms.
			final int frameCount = a.getInt(R.styleable.ProgressView_frameCount, 12);
			final int duration = a.getInt(R.styleable.ProgressView_duration, 1000);
			// The TypedArray is released once both values are read and before the animation
			// starts.
			a.recycle();
			setAnimation(frameCount, duration);
		} catch (Exception ex) {
			logError.getInstance().LogError(ex);
		}

	}

	public void setAnimation(int frameCount, int duration) {
		try {
			final Animation a = AnimationUtils.loadAnimation(getContext(),
					R.anim.progress_anim);
			a.setDuration(duration);
			a.setInterpolator(new Interpolator() {
				@Override
				public float getInterpolation(float input) {
					// Rounds progress down to whole steps: with 12 frames, input 0.55 gives
					// floor(6.6)/12 = 0.5, the same as input 0.5, so the image jumps once per
					// twelfth of the duration.
					return (float) Math.floor(frameCount * input) / frameCount;
				}
			});
			startAnimation(a);
			// Stored after starting so that a later setVisibility(VISIBLE) can replay this same
			// animation.
			staggered = a;
		} catch (Exception ex) {
			logError.getInstance().LogError(ex);
		}
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// staggered stays null when no animation was set up, as with the context-only constructor.
		if (visibility == VISIBLE && staggered != null) {
			startAnimation(staggered);
		} else {
			// Covers INVISIBLE and GONE, and also VISIBLE when staggered is null.
			clearAnimation();
		}
	}
	public static void setAnimation(Context context,final ImageView gifView) {
		try {
			final Animation a = AnimationUtils.loadAnimation(context,
					R.anim.progress_anim);
			a.setDuration(1000);
			gifView.startAnimation(a);
			a.setInterpolator(new Interpolator() {
				// Fixed at 8 steps: input 0.3 gives floor(2.4)/8 = 0.25.
				private final int frameCount = 8;

				@Override
				public float getInterpolation(float input) {
					return (float) Math.floor(frameCount * input) / frameCount;
				}
			});
		} catch (Exception ex) {
			logError.getInstance().LogError(ex);
		}
	}
}
