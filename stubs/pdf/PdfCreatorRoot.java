/* Stand-in pentru clasa pdf.PdfCreatorRoot a gazdei DUKIntegrator: alege versiunea
   formularului dupa anul declaratiei si ruleaza clasa Pdf_v<index> a declaratiei. */
package pdf;

import dec.Info;

public class PdfCreatorRoot
{
  private String _name;
  private String[] _dateVersionTable;

  /* rand: <prima perioada AAAA-LL> <versiune PDF> <index Pdf_v> <data aparitiei> */
  protected void initialize(String name, String[] dateVersionTable)
  {
    _name=name;
    _dateVersionTable=dateVersionTable;
  } /* initialize */

  public String createPdf(Info info, String fisOut, String fisScheme, String fisInfo)
  {
    String[] row=null;
    try
      {
        int an=Integer.parseInt(info._an);
        for(String r : _dateVersionTable)
          {
            if(Integer.parseInt(r.substring(0,4))<=an) row=r.split(" ");
          }
      }
    catch(NumberFormatException ex)
      {
      }
    if(row==null) return("eroare: declaratia "+_name+" nu are formular pentru anul "+info._an);

    PdfRoot pdf;
    try
      {
        pdf=(PdfRoot)Class.forName(getClass().getPackage().getName()+".Pdf_v"+row[2]).newInstance();
      }
    catch(Exception ex)
      {
        return("eroare: declaratia "+_name+" pentru anul "+info._an+": lipseste "+ex.getMessage());
      }
    info._version=row[1];
    return(pdf.createPdf(info,fisOut,fisScheme,fisInfo));
  } /* createPdf */
}
