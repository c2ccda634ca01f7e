/*
 * Registers this form's declaration name "d230" and its table of version entries with the
 * inherited PdfCreatorRoot setup, and reports -1 as its zip option.
 */
package d230;

import pdf.PdfCreatorRoot;

public class PdfCreator extends PdfCreatorRoot
{
  static final public String DECLARATION_name="d230";
  
  
  public int getZipOption()
  {
    return(-1);
  }

  private static String[] _dateVersionTable=
    {"2011-01 P1.0.1 0 2011-12-28","2014-01 P2.0.2 1 2015-1-7","2016-01 P3.0.0 2 2017-1-16","2018-01 P4.0.0 3 2019-1-17"
                        ,"2019-01 P5.0.1 4 2020-1-28"
                        };
  

  /** Basic Constructor **/

  public PdfCreator()
  {
    initialize(DECLARATION_name,_dateVersionTable);
  } /* PdfCreator */
  
}
