/*
 * Re-exports constants.HideExplicitKey under the name FilterEnabledKey; both refer to the same
 * value.
 */
package preferences

val FilterEnabledKey = constants.HideExplicitKey
