/*
 * Checks that ExceptionMessages maps codes to catalogue texts, that createExceptionWithMessage
 * appends the detail after a colon, and that an unknown code gives an empty text, so the detail
 * form then starts with the colon.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ExceptionMessagesTest {

	@Test
	void eachFormCarriesTheCatalogueText() {
		assertEquals("The connection is already open.", ExceptionMessages.getErrorMessage(200));
		assertEquals("Cannot execute the command. SQL join is not supported.",
				ExceptionMessages.createException(402).getMessage());
		assertEquals("Cannot read a closed data reader.:reader 7",
				ExceptionMessages.createExceptionWithMessage(300, "reader 7").getMessage());
	}

	@Test
	void unknownCodeGivesAnEmptyMessage() {
		assertEquals("", ExceptionMessages.getErrorMessage(999));
		assertEquals("", ExceptionMessages.createException(999).getMessage());
		assertEquals(":detail", ExceptionMessages.createExceptionWithMessage(999, "detail").getMessage());
	}
}
