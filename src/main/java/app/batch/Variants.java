/*
 * Has no state to copy or compare. Companion is one shared instance, and the public constructor
 * still lets a parser make a fresh one for each entry.
 */
package app.batch;

/**
 * One batch of a product ("batches" and "selected_batch" in the product replies). The parsers
 * create one per batch entry but keep none of its values, so it has no fields.
 */
public final class Variants {
    public static final Variants Companion = new Variants();

    public Variants() {
    }
}
