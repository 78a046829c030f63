package unnamed;

import java.util.List;

/** Collects the texts and scored labels of an image description into an ImageDescriptionInfo. */
final class DetailSectionBuilder {
    List texts;
    List tensors;

    DetailSectionBuilder(Object unused) {
    }

    void setTexts(List texts) {
        this.texts = texts;
    }

    ImageDescriptionInfo build() {
        return new ImageDescriptionInfo(texts, null, tensors);
    }
}
