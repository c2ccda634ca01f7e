/* Stand-in pentru pornirea gazdei DUKIntegrator: citeste declaratia, completeaza campurile
   generice ca validatorul gazdei si cere PDF-ul de la d230.PdfCreator.
   Utilizare: Main <declaratie.xml> <fisier.pdf> */
package host;

import d230.PdfCreator;

import dec.Info;

public class Main
{
  public static void main(String[] args) throws Exception
  {
    if(args.length<2)
      {
        System.err.println("utilizare: Main <declaratie.xml> <fisier.pdf>");
        System.exit(2);
      }
    String txt=new PdfCreator().createPdf(citesteInfo(args[0]),args[1],args[0],"");
    if(txt!=null && !txt.equals(""))
      {
        System.err.println(txt);
        System.exit(1);
      }
    System.out.println("PDF scris: "+args[1]);
  } /* main */

  /* datele declaratiei, cu campurile generice pe care Pdf_v4 le deseneaza */
  public static Info citesteInfo(String fisXml) throws Exception
  {
    Info info=new Info(fisXml);
    info._an=info.getValue("an_r");
    info._sumaControl=info.getValue("totalPlata_A");
    info._fax=info.getValue("banca_c");
    info._mail=info.getValue("cont_c");
    return(info);
  } /* citesteInfo */
}
