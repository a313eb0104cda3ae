package core

import vn.fenmelio.velsaren.model.CheckHasMedicalRecordUnReadResponse

/** Asks MainActivity to show the unread medical record notice for this response. */
data class EventCheckMedicalRecordUnRead(val response: CheckHasMedicalRecordUnReadResponse?)
