package unnamed;

import java.util.function.Function;

/** Renders an item for the context: 5 and 6 give its text, 7 starts loading the rendered page. */
public final class ItemMapper implements Function {
    private final RewriteEngine engine;
    private final EntryProvider context;
    private final int kind;

    public ItemMapper(RewriteEngine engine, EntryProvider context, int kind) {
        this.engine = engine;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object item) {
        String text = this.engine.helper.renderItem(this.context, item);
        return this.kind == 7 ? this.engine.loadPage(text) : text;
    }
}
