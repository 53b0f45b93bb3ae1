/*
 * Carries the two media types a request is sent with, both JSON by default.
 */
package TelvaVik;

/**
 * The content type and accepted type of one HTTP request; JSON unless set.
 */
public class HttpRequestSpec {

	/**
	 * Each value stays JSON until its setter is called; neither constructor changes it.
	 */
	private String contentType = "application/json";
	private String accept = "application/json";

	public HttpRequestSpec() {
	}

	/**
	 * For a request the handler sends on the context's behalf; the values are set by the caller.
	 */
	public HttpRequestSpec(OperationContext context) {
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentType() {
		return contentType;
	}

	public void setAccept(String accept) {
		this.accept = accept;
	}

	public String getAccept() {
		return accept;
	}
}
