package api2

/** The type the Java callers give `ApiProvider.Companion`; the companion's members are in ApiProvider. */
abstract class ApiProviderCompanion
