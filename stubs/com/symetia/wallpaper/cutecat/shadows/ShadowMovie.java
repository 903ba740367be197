// Stand-in for the host's native GIF decoder behind android.graphics.Movie, which Robolectric lacks:
// a shadow that decodes the GIF with javax.imageio and draws the frame for the set time.
package com.symetia.wallpaper.cutecat.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(Movie.class)
public class ShadowMovie {
    private final List<Bitmap> frames = new ArrayList<>();
    /** The time in ms at which each frame starts. */
    private final List<Integer> starts = new ArrayList<>();
    private int width, height, duration, time;

    @Implementation
    protected static Movie decodeStream(InputStream is) {
        if (is == null) {
            return null;
        }
        try (ImageInputStream in = ImageIO.createImageInputStream(is)) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(in);
            IIOMetadataNode screen = child((IIOMetadataNode) reader.getStreamMetadata()
                    .getAsTree("javax_imageio_gif_stream_1.0"), "LogicalScreenDescriptor");
            Movie movie = Shadow.newInstance(Movie.class, new Class<?>[] {long.class}, new Object[] {1L});
            ShadowMovie shadow = Shadow.extract(movie);
            shadow.width = Integer.parseInt(screen.getAttribute("logicalScreenWidth"));
            shadow.height = Integer.parseInt(screen.getAttribute("logicalScreenHeight"));
            // Each frame is drawn over the ones before it, at its own offset on the screen.
            BufferedImage sum = new BufferedImage(shadow.width, shadow.height, BufferedImage.TYPE_INT_ARGB);
            int[] pixels = new int[shadow.width * shadow.height];
            for (int i = 0, n = reader.getNumImages(true); i < n; i++) {
                IIOMetadataNode meta = (IIOMetadataNode) reader.getImageMetadata(i)
                        .getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode place = child(meta, "ImageDescriptor");
                IIOMetadataNode control = child(meta, "GraphicControlExtension");
                // Each frame is always laid over the composite built so far, whatever its disposal
                // method says; Android's own GIF decoder restores or clears areas as that method
                // asks.
                sum.getGraphics().drawImage(reader.read(i),
                        Integer.parseInt(place.getAttribute("imageLeftPosition")),
                        Integer.parseInt(place.getAttribute("imageTopPosition")), null);
                sum.getRGB(0, 0, shadow.width, shadow.height, pixels, 0, shadow.width);
                shadow.frames.add(Bitmap.createBitmap(pixels, shadow.width, shadow.height,
                        Bitmap.Config.ARGB_8888));
                shadow.starts.add(shadow.duration);
                if (control != null) {
                    shadow.duration += 10 * Integer.parseInt(control.getAttribute("delayTime"));
                }
            }
            reader.dispose();
            return shadow.frames.isEmpty() ? null : movie;
        } catch (Exception e) {
            return null;
        }
    }

    private static IIOMetadataNode child(IIOMetadataNode node, String name) {
        for (int i = 0; i < node.getLength(); i++) {
            if (node.item(i).getNodeName().equals(name)) {
                return (IIOMetadataNode) node.item(i);
            }
        }
        return null;
    }

    @Implementation
    protected int width() {
        return width;
    }

    @Implementation
    protected int height() {
        return height;
    }

    @Implementation
    protected int duration() {
        return duration;
    }

    /** Times past the end show the last frame. */
    @Implementation
    protected boolean setTime(int time) {
        int old = this.time;
        this.time = Math.max(0, Math.min(time, duration));
        return frame(old) != frame(this.time);
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y) {
        canvas.drawBitmap(frames.get(frame(time)), x, y, null);
    }

    private int frame(int at) {
        int i = starts.size() - 1;
        while (i > 0 && starts.get(i) > at) {
            i--;
        }
        return i;
    }
}
