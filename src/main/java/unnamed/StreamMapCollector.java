/*
 * Collects a stream into a map by applying the key and value functions to each element, and closes
 * the stream on close.
 */
package unnamed;

import java.util.stream.Collector;
import java.util.stream.Stream;

import java.util.function.Function;

public final class StreamMapCollector implements AutoCloseable {
   public Stream stream;
   public Function keyFunction;
   public Function valueFunction;

   /**
    * Leaves all fields null, so they must be set before collect or close.
    */
   public StreamMapCollector() {
   }

   /**
    * The byte array argument is ignored.
    */
   public StreamMapCollector(Stream stream, Function keyFunction, Function valueFunction, byte[] unused) {
      this(stream, keyFunction, valueFunction);
   }

   public StreamMapCollector(Stream stream, Function keyFunction, Function valueFunction) {
      this();
      stream.getClass();
      this.stream = stream;
      keyFunction.getClass();
      this.keyFunction = keyFunction;
      valueFunction.getClass();
      this.valueFunction = valueFunction;
   }

   public final FdMap collectResult() {
      return (FdMap)this.collect();
   }

   public final Object collect() {
      // The stream is consumed here, so collect can run at most once per stream.
      Collector collector = Collectors2.toMap(new TransformFunction(this.keyFunction, 15), new TransformFunction(this.valueFunction, 15));
      return this.stream.collect(collector);
   }

   @Override
   public final void close() {
      this.stream.close();
   }
}
