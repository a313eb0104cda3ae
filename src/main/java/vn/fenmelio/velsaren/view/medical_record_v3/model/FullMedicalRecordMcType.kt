package vn.fenmelio.velsaren.view.medical_record_v3.model

/** A medical-record type with its records, as the examination-session list passes it on. */
class FullMedicalRecordMcType
