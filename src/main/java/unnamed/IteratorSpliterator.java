/*
 * Adapts an Iterator to a Spliterator with unknown size and no characteristics. It hands over one
 * element per tryAdvance and reports false once the iterator has no more.
 */
package unnamed;

import java.util.Spliterators;

import java.util.Iterator;
import java.util.function.Consumer;

public final class IteratorSpliterator<T> extends Spliterators.AbstractSpliterator<T> {
   final Iterator<? extends T> iterator;

   public IteratorSpliterator(Iterator<? extends T> iterator) {
      super(Long.MAX_VALUE, 0);
      this.iterator = iterator;
   }

   @Override
   public final boolean tryAdvance(Consumer<? super T> action) {
      Iterator<? extends T> iterator = this.iterator;
      boolean hasNext = iterator.hasNext();
      if (hasNext) {
         action.accept(iterator.next());
      }

      return hasNext;
   }
}
