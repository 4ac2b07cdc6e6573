package unnamed;

/**
 * The variant that DataStoreFactory keeps for the running API level: Unconstructible from API 21,
 * ConstantsHolder below it. Neither has members.
 */
interface ApiLevelVariant {
}
