package unnamed;

import java.util.function.Function;

/** Maps a logged CountType to the report's count type of the same name. */
final class ReportStatusMapper {
    static final Function MAPPER = type -> ReportCountValue.valueOf(((CountType) type).name());

    private ReportStatusMapper() {
    }
}
