/*
 * Three states for a base model switch: no switch, switch with file groups ready, or switch with
 * file groups not ready.
 */
package unnamed;

public enum BaseModelSwitchState2 {
    NO_BASE_MODEL_SWITCH,
    BASE_MODEL_SWITCH_FILEGROUPS_READY,
    BASE_MODEL_SWITCH_FILEGROUPS_NOT_READY
}
