/*
 * Publishes two prompted features, one of type IMAGE_DESCRIPTION and one of type COMPLEX_PAYLOAD.
 * It drives each through the client service with callbacks that push results into one shared
 * queue, which FeatureCatalogue.next takes from. The image description's text is an image marker,
 * the feature's prompt and the caller's suffix. The multimodal answer fills the prompt's %s slots
 * with the item captions in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.IBinder;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * An image-description feature describes one bitmap, and a multimodal feature answers a
 * prompt over captioned images, each on the engine of its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class ImageDescriptionTest {
    @Test
    public void imagesAreDescribedAndMultimodalPromptsAnswered() throws Exception {
        AICoreService service = FeatureCatalogue.ready(
                FeatureCatalogue.prompted(FeatureCatalogue.feature(10204, "describer", FeatureType.IMAGE_DESCRIPTION, FeatureVariant.STANDARD, 1), "Describe the image."),
                FeatureCatalogue.prompted(FeatureCatalogue.feature(10205, "captioner", FeatureType.COMPLEX_PAYLOAD, FeatureVariant.STANDARD, 1), "Compare %s with %s."));
        // The bitmap is 32x24, yet the answer's marker reads 768x768.
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Shared by both calls; each answer is taken before the next request is made, so results
        // cannot be confused.
        LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();

        ImageDescriptionService describer = service.getEmbeddingService(FeatureCatalogue.id(service, 10204));
        // The third argument, " It shows", appears after the feature's prompt in the description
        // checked below.
        describer.describeImage(new MediaCollection(Arrays.asList(bitmap), (IBinder) null, " It shows", 0), new ImageDescriptionResultCallback() {
            @Override public void onResult(ImageDescriptionInfo result) { answers.add(result); }
            // A result code goes into the same queue, so a failure reaches the cast below instead
            // of leaving the test waiting.
            @Override public void onResultCode(int code) { answers.add(code); }
            @Override public IBinder asBinder() { return null; }
        });
        ImageDescriptionInfo description = (ImageDescriptionInfo) FeatureCatalogue.next(answers);
        assertEquals(Arrays.asList("[image 768x768] Describe the image. It shows"), description.items);

        IInfoExtractionService captioner = service.getCaptionService(FeatureCatalogue.id(service, 10205));
        // The second item has no bitmap, yet the answer holds a single image marker, and both
        // captions fill the %s slots in order.
        captioner.extractInfo(new ComplexPayload(Arrays.asList(new ThumbnailItem("a sky", bitmap), new ThumbnailItem("a sea", null)),
                64, null, 64, 0, null, null, null, null, BoolFlag.FALSE, null), new IInfoExtractionResultWithInfoCallback() {
            @Override public void onResult(ChatList result) { answers.add(result); }
            // Info results are ignored; only the ChatList is checked.
            @Override public void onInfoResult(IndexedMetadata info) { }
            @Override public IBinder asBinder() { return null; }
        });
        ChatList comparison = (ChatList) FeatureCatalogue.next(answers);
        assertEquals(1, comparison.candidates.size());
        assertEquals("[image] Compare a sky with a sea.", ((ChatHeader) comparison.candidates.get(0)).text);
    }
}
