/*
 * Adapts TransparencyProcessor to Processor, pairing its ProcessResult with the fixed fwz.a value
 * in a ProcessOutcome.
 */
package unnamed

class ProcessorWrapper(environment: Environment, private val processor: TransparencyProcessor, itemHandler: ItemHandler) : Processor {
    override suspend fun process(request: Request): Any {
        val requestDetails = processor.process(request) as ProcessResult
        return ProcessOutcome(fwz.a, requestDetails)
    }

}
