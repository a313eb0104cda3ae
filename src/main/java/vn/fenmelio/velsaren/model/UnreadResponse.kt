package vn.fenmelio.velsaren.model

/** v1/MedicalRecords/un-read as UnreadPublisher reads it: only passed on, never looked into. */
class UnreadResponse
