/*
 * Maps integer error codes to fixed English messages and wraps them in plain java.lang.Exception
 * objects. Both creation methods get their text from getErrorMessage, and the second one adds
 * caller detail after a colon.
 */
package TelvaVik;

/**
 * Message catalog for the exception error codes.
 */
class ExceptionMessages {

  /**
   * Creates an exception with the message of the specified error code.
   * 
   * @param errorCode
   * @return Exception  The created exception.
   * 
   */
	static Exception createException(int errorCode) {

		return new Exception(getErrorMessage(errorCode));
	}

	/**
	 * The detail is joined straight after the catalog text, so code 200 with detail "x" gives "The
	 * connection is already open.:x". An unlisted code gives ":x".
	 */
	static Exception createExceptionWithMessage(int errorCode, String errorMessage) {

		return new Exception(getErrorMessage(errorCode) + ":" + errorMessage);

	}

	
	/**
	 * The switch lists codes in no numeric order. Any code not listed falls through to the default
	 * and returns an empty message, not an error.
	 */
	static String getErrorMessage(int errorCode)
	{
	  switch (errorCode)
	  {
	     case 200 : 
	       return "The connection is already open.";                 
	
	     case 201 : 
	       return "Cannot execute a command on a closed connection.";                 
	
	     case 401 :
	       return "Unable to resolve the function name.";
	     case 101 :
	       return "The command could not be executed within the specified timeout." ;
	     case 300 : 
	       return "Cannot read a closed data reader.";
	     case 301 :
	       return "Cannot access values on result set without calling Read() at least once.";
	     case 302 :
	      return "Cannot read past the last record in the result set.";
	     case 450 :
	      return "The specified command cannot be executed when offline.";
	      case 240 :
	      return "You must specify a connection object before executing the command.";
	      case 405 :
	      return "The primary key must be specified to make changes."; 
	      case 406 :
	      return "The auto-increment field must be a primary key.";
	      case 407 :
	      return "The table can only have one auto-increment field.";
	      case 408 :
	      return "The auto-increment field must be an integer.";
	      case 409 :
	      return "The table can only have one primary key when there is a auto-increment field.";
	      case 404 :
	      return "The cache database selected does not support for renaming a table.";
	      case 403 :
	      return "SQL Server requires OrderBy clause to be set when Limit is used.";
	      case 402 :
	        return "Cannot execute the command. SQL join is not supported.";
	      default:
	        return "";
	  
	  }
	}

	/**
	 * Returns the same instance unchanged; nothing is wrapped or copied.
	 */
	static Exception toException(Exception e) {
		return e;
	}

}
