package com.q42.android.scrollingimageview;

public final class R {
	public static final class attr {
		/**
		 * the ParallaxView's scroll speed 
		 */
		public static final int speed = 0x7f010147;
		/**
		 * the ParallaxView's source image 
		 */
		public static final int src = 0x7f010148;
		/**
		 * the ParallaxView's scene length 
		 */
		public static final int sceneLength = 0x7f010149;
		/**
		 * the ParallaxView's randomness 
		 */
		public static final int randomness = 0x7f01014a;
	}
	public static final class styleable {
		/** Attributes that can be used with a ParallaxView.
			<p>Includes the following attributes:</p>
			<table>
			<colgroup align="left" />
			<colgroup align="left" />
			<tr><th>Attribute</th><th>Description</th></tr>
			<tr><td><code>{@link #ParallaxView_speed com.q42.android.scrollingimageview:speed}</code></td><td>the ParallaxView's scroll speed </td></tr>
			<tr><td><code>{@link #ParallaxView_src com.q42.android.scrollingimageview:src}</code></td><td>the ParallaxView's source image </td></tr>
			<tr><td><code>{@link #ParallaxView_sceneLength com.q42.android.scrollingimageview:sceneLength}</code></td><td>the ParallaxView's scene length </td></tr>
			<tr><td><code>{@link #ParallaxView_randomness com.q42.android.scrollingimageview:randomness}</code></td><td>the ParallaxView's randomness </td></tr>
			</table>
			@see #ParallaxView_speed
			@see #ParallaxView_src
			@see #ParallaxView_sceneLength
			@see #ParallaxView_randomness
		*/
		public static final int[] ParallaxView = {
			0x7f010147, 0x7f010148, 0x7f010149, 0x7f01014a
		};
		/**
		  <p>This symbol is the offset where the {@link com.q42.android.scrollingimageview.R.attr#randomness}
		  attribute's value can be found in the {@link #ParallaxView} array.

		  @attr name com.q42.android.scrollingimageview:randomness
		*/
		public static final int ParallaxView_randomness = 3;
		/**
		  <p>This symbol is the offset where the {@link com.q42.android.scrollingimageview.R.attr#sceneLength}
		  attribute's value can be found in the {@link #ParallaxView} array.

		  @attr name com.q42.android.scrollingimageview:sceneLength
		*/
		public static final int ParallaxView_sceneLength = 2;
		/**
		  <p>This symbol is the offset where the {@link com.q42.android.scrollingimageview.R.attr#speed}
		  attribute's value can be found in the {@link #ParallaxView} array.

		  @attr name com.q42.android.scrollingimageview:speed
		*/
		public static final int ParallaxView_speed = 0;
		/**
		  <p>This symbol is the offset where the {@link com.q42.android.scrollingimageview.R.attr#src}
		  attribute's value can be found in the {@link #ParallaxView} array.

		  @attr name com.q42.android.scrollingimageview:src
		*/
		public static final int ParallaxView_src = 1;
	}
}
