/*
 * Checks the FreshBooksSchemas catalogue: scripts are found by their full name, suffix included,
 * in any case; each definition is a single line of well-formed XML; and null, empty or
 * unregistered names give null, false or an empty catalogue.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;

class FreshBooksSchemasTest {

	@Test
	void catalogueLooksUpScriptsBySuffixedNameInAnyCase() throws Exception {
		FreshBooksSchemas fb = FreshBooksSchemas.forFreshBooks();
		String clients = fb.getDefinition("clients.rsd");
		assertTrue(clients.startsWith("<rsb:script"));
		assertTrue(clients.contains("<rsb:set attr=\"tableName\"     value=\"Clients\"/>"));
		// Upper and lower case give the same definition, while the name without its suffix gives
		// null.
		assertEquals(clients, fb.getDefinition("CLIENTS.RSD"));
		assertFalse(clients.contains("\n"));
		assertNull(fb.getDefinition("Clients"));
		assertFalse(fb.hasDefinition("TAXES"));
		assertTrue(fb.hasDefinition("CreateExpenseWithAttachment.rsb"));
		assertEquals(42, fb.listNames().length);
		assertTrue(Arrays.asList(fb.listNames()).contains("INVOICESLINEITEMS.RSD"));
		for (String name : fb.listNames()) {
			// The platform's DocumentBuilder throws on malformed XML, which fails the test for
			// that script.
			DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(fb.getDefinition(name).getBytes(StandardCharsets.UTF_8)));
		}
	}

	@Test
	void nullEmptyAndUnknownNames() throws Exception {
		FreshBooksSchemas fb = FreshBooksSchemas.forName("freshbooks");
		assertNull(fb.getDefinition(null));
		assertNull(fb.getDefinition(""));
		assertFalse(fb.hasDefinition(null));
		assertTrue(FreshBooksSchemas.isRegistered("FreshBooks"));
		assertFalse(FreshBooksSchemas.isRegistered("BILLS.RSD"));

		// An unregistered catalogue name still yields an object, one with no scripts; only a null
		// name throws.
		FreshBooksSchemas other = FreshBooksSchemas.forName("Xero");
		assertNotNull(other);
		assertEquals(0, other.listNames().length);
		assertNull(other.getDefinition("BILLS.RSD"));
		assertThrows(NullPointerException.class, () -> FreshBooksSchemas.forName(null));
	}
}
